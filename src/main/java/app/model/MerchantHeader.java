/*
 * Holds a merchant's title, image URL and title description, all set once by the constructor and
 * read through getters. The SerializedName keys let Gson map it to snake_case JSON. With no
 * setters, Java callers cannot change the values after construction.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MerchantHeader {
    @SerializedName("merchant_title")
    private String merchantTitle;

    @SerializedName("merchant_img_url")
    private String merchantImgUrl;

    @SerializedName("merchant_title_desc")
    private String merchantTitleDesc;

    public MerchantHeader(String merchantTitle, String merchantImgUrl, String merchantTitleDesc) {
        this.merchantTitle = merchantTitle;
        this.merchantImgUrl = merchantImgUrl;
        this.merchantTitleDesc = merchantTitleDesc;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public String getMerchantImgUrl() {
        return merchantImgUrl;
    }

    public String getMerchantTitleDesc() {
        return merchantTitleDesc;
    }
}
