/*
 * Reads the balance-account rows for one lot from the BalanceAccounts table into BalanceAccount
 * objects. getBalanceAccounts queries with a null projection, so every column comes back. Values
 * are then read by name through CursorUtil, so neither column order nor the field array affects
 * the result.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.payment.adyen.model.ba.BalanceAccount;

import java.util.ArrayList;
import java.util.List;

public class TableBalanceAccounts {

    private static final String LOT_ID = "lot_id";
    private static final String RAG_ID = "rag_id";
    private static final String SPLIT_TYPE = "split_type";
    private static final String IS_DEFAULT = "is_default";
    private static final String AMOUNT = "amount";
    private static final String ACCOUNT = "account";
    private static final String BALANCE_ACCOUNT_ID = "balance_account_id";
    public static final String TABLE_BALANCE_ACCOUNTS = "BalanceAccounts";

    /**
     * In SQLite DECIMAL(18,2) gives numeric affinity and does not enforce two decimal places;
     * amount is read back as a double.
     */
    public static final String DATABASE_CREATE_TABLE_BALANCE_ACCOUNTS = "create table "
            + TABLE_BALANCE_ACCOUNTS + "("
            + LOT_ID + " INTEGER" + " , "
            + RAG_ID + " INTEGER" + " , "
            + SPLIT_TYPE + " TEXT" + " , "
            + IS_DEFAULT + " INTEGER" + " , "
            + AMOUNT + " DECIMAL(18,2)"+ " , "
            + ACCOUNT + " TEXT"+ " , "
            + BALANCE_ACCOUNT_ID + " TEXT" + ");";

    private static final String[] field = {LOT_ID, RAG_ID, SPLIT_TYPE, IS_DEFAULT, AMOUNT, BALANCE_ACCOUNT_ID, ACCOUNT};

    public static String[] getField() {
        return field;
    }

    public List<BalanceAccount> getBalanceAccounts(int lotId) {
        List<BalanceAccount> balanceAccountList = new ArrayList<>();
        // Try-with-resources closes the cursor when the block exits, and a null cursor is allowed
        // as the resource.
        try (Cursor cursor = MposApp.getAppContext().getContentResolver()
                .query(Provider.CONTENT_URI_TABLE_BALANCE_ACCOUNTS,
                        null, TableBalanceAccounts.LOT_ID + "=?",
                        new String[]{String.valueOf(lotId)},
                        null)) {
            // A null cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                BalanceAccount balanceAccount = new BalanceAccount();
                balanceAccount.setLotId(CursorUtil.getInt(LOT_ID, cursor));
                balanceAccount.setRagId(CursorUtil.getInt(RAG_ID, cursor));
                balanceAccount.setSplitType(CursorUtil.getString(SPLIT_TYPE, cursor));
                balanceAccount.setAccount(CursorUtil.getString(ACCOUNT,cursor));
                balanceAccount.setIsDefault(CursorUtil.getInt(IS_DEFAULT, cursor));
                balanceAccount.setAmount(CursorUtil.getDouble(AMOUNT, cursor));
                balanceAccount.setBalanceAccountId(CursorUtil.getString(BALANCE_ACCOUNT_ID, cursor));

                balanceAccountList.add(balanceAccount);
            }
        }
        return balanceAccountList;
    }
}
