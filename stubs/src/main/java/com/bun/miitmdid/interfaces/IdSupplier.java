// Stand-in for the MSA/MIIT OAID SDK: IdSupplier.
package com.bun.miitmdid.interfaces;

public class IdSupplier {
    private final String oaid;

    public IdSupplier(String oaid) {
        this.oaid = oaid;
    }

    public String getOAID() {
        return oaid;
    }
}
