// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served): the ids this app reads.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
