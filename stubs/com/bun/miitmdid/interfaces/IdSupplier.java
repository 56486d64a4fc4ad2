// Stand-in for the MSA device identifier service (a phone vendor's system service): the ids it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
