/*
 * Renders a native ad: createView inflates the item layout and renderAdView fills it from the ad.
 * renderAdView also rebuilds the list that getClickView returns and wires any close view set
 * beforehand to report a dislike.
 */
package com.wd.cn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TopOn native ad into R.layout.native_ad_item: title, description and call to action,
 * which are also the views whose tap is a click on the ad.
 */
public class NativeRender implements ATNativeAdRenderer {

    private Context mContext;
    private ImageView mCloseView;
    private boolean isSetDownloadConfirmListener = false;
    private List<View> mClickView = new ArrayList<>();

    public NativeRender(Context context) {
        mContext = context;
    }

    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    public void setWhetherSettingDownloadConfirmListener(boolean set) {
        isSetDownloadConfirmListener = set;
    }

    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public View createView(Context context) {
        // Inflates with the constructor's context, not the one passed in, and with no root, so the
        // layout's root layout params are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, null, false);
    }

    @Override
    public void renderAdView(View view, final CustomNativeAd ad) {
        TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        TextView descView = (TextView) view.findViewById(R.id.native_ad_desc);
        Button ctaView = (Button) view.findViewById(R.id.native_ad_install_btn);
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescriptionText());
        ctaView.setText(ad.getCallToActionText());

        // Cleared first so that rendering again into this renderer leaves only the three current
        // views, not ones from earlier ads.
        mClickView.clear();
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);

        // Only a close view set before this call is wired; one set later gets no listener until
        // the next render. The listener keeps this call's ad.
        if (mCloseView != null) {
            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.notifyAdDislikeClick();
                }
            });
        }
    }
}
