/*
 * A dialog preference that, when the positive button is pressed, clears either the history store
 * or the favourites store. It picks the store by comparing its own title with two string
 * resources. Each database helper it opens is closed in a finally block, even if the clear call
 * throws.
 */
package com.garrilor.Tel2EngDict;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.garrilor.CommonLib.FavouriteDBHelper;

public class ClearDialogPreference extends DialogPreference {

    public ClearDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // super.onClick runs first so the base preference still records which button was pressed.
        super.onClick(dialogInterface, which);

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                HistoryDBHelper historyDBHelper = null;
                FavouriteDBHelper favouriteDBHelper = null;
                // The title must equal the resource text exactly. A preference with any other
                // title does nothing on confirm.
                if (getTitle().equals(
                        getContext().getResources().getString(
                                R.string.resetHistoryTitle))) {
                    try {
                        historyDBHelper = new HistoryDBHelper(getContext(), true);
                        historyDBHelper.clear();
                    } finally {
                        // The null check covers a constructor that throws before the helper is
                        // assigned.
                        if (historyDBHelper != null) {
                            historyDBHelper.close();
                        }
                    }
                } else if (getTitle().equals(
                        getContext().getResources().getString(
                                R.string.resetFavouritesTitle))) {
                    try {
                        favouriteDBHelper = new FavouriteDBHelper(getContext());
                        favouriteDBHelper.clearFavourites();
                    } finally {
                        if (favouriteDBHelper != null) {
                            favouriteDBHelper.close();
                        }
                    }
                }
                break;
        }
    }
}
