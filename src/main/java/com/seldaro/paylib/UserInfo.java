package com.seldaro.paylib;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payer's saved cards from the index reply; null when the reply lists none.
 */
public class UserInfo implements Serializable {
    private ArrayList<CardInfo> cardInfos;

    public ArrayList<CardInfo> getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(ArrayList<CardInfo> cardInfos) {
        this.cardInfos = cardInfos;
    }
}
