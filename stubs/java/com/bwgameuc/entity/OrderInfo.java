/* Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here): just what the app calls. */
package com.bwgameuc.entity;

public class OrderInfo {

    private String cpOrderID, goodsName, quantifier, goodsDesc, goodsID, callbackUrl, extrasParams;
    private int count;
    private double price, amount;

    public String getCpOrderID() { return cpOrderID; }

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setQuantifier(String quantifier) { this.quantifier = quantifier; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setCount(int count) { this.count = count; }
    public void setPrice(double price) { this.price = price; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    @Override
    public String toString() {
        return "cpOrderID=" + cpOrderID + " goodsName=" + goodsName + " quantifier=" + quantifier
                + " goodsDesc=" + goodsDesc + " count=" + count + " price=" + price + " amount=" + amount
                + " goodsID=" + goodsID + " callbackUrl=" + callbackUrl + " extrasParams=" + extrasParams;
    }
}
