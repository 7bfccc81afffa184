package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the DCloud 5+ runtime's plug-in base. The page reaches a feature's
 * method(IWebview, JSONArray) through the runtime's bridge (see SDK).
 */
public abstract class StandardFeature {
    public void onStart(Context pContext, Bundle pSavedInstanceState, String[] pRuntimeArgs) {
    }
}
