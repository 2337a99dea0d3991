/*
 * Wraps a single string value and offers it either as text or as an int.
 */
package co.syvitro.android.wind.f2g.model;

import co.syvitro.android.wind.common.model.WModel;

public class GetWalletByMsisdn extends WModel {

    private String WalletByMsisdn;

    public String getWalletByMsisdn() {
        return WalletByMsisdn;
    }

    public void setWalletByMsisdn(String walletByMsisdn) {
        WalletByMsisdn = walletByMsisdn;
    }

    /**
     * Returns 0 when the value is null or not a plain integer, for example "12.5" or " 7".
     */
    public int getWalletByMsisdnAsInt(){
        try{
            return Integer.parseInt(WalletByMsisdn);
        }catch (Exception e){
            return 0;
        }
    }
}
