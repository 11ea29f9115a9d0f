package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;

/**
 * Accessory dealers of the inquiry pager (RoleFragment in dealer mode); a row opens the dealer.
 */
public class AccessoriesFragment extends RoleFragment {

    public static AccessoriesFragment newInstance(boolean isSearch, boolean isInquiry, boolean isAccessories) {

        Bundle args = new Bundle();
        AccessoriesFragment fragment = new AccessoriesFragment();
        args.putBoolean("isAccessories", isAccessories);
        fragment.setArguments(args);
        return fragment;
    }
}
