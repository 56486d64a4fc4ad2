// Stand-in for the MSA device identifier service (a phone vendor's system service): told the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
