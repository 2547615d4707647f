/*
 * Transaction kinds (credit, cash, scan and player card) with no extra data.
 */
package com.valvator.androidmpos.enums;

public enum TransactionType {
    CREDIT,
    CASH,
    SCAN,
    PLAYER_CARD
}
