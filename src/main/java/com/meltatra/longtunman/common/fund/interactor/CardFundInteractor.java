/*
 * Declares four void operations: add a card, save a fund, set the primary fund, and delete a card.
 * None of them returns a result, so a caller gets no direct answer from any of them.
 */
package com.meltatra.longtunman.common.fund.interactor;

import co.solvilix.android.models.CardParam;

public interface CardFundInteractor {
    void addCard(CardParam cardParam, String accessToken, String tokenId,
                 boolean isSetAsPrimaryFund);

    void saveFund(String fundName, String fundPrice, String fundPriceId);

    void setPrimaryFund(String cardId);

    void deleteCard(String cardId, String customerId, String fundPriceId);
}
