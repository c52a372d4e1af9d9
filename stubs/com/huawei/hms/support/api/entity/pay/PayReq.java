// Stand-in for Huawei HMS (com.huawei): the members this app calls; not the library. Sign-in fails.
package com.huawei.hms.support.api.entity.pay;

/** A Huawei payment request. */
public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public int sdkChannel;
    public String urlVer;
    public String url;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String sign;
}
