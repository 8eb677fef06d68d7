// Stand-in for the GDT action (conversion tracking) SDK: keeps the ids and the logged actions.
package com.qq.gdt.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GDTAction {
    public static String userActionSetId;
    public static String secretKey;
    public static final List<String> actions = new ArrayList<>();

    public static void init(Context context, String actionSetId, String secret) {
        System.out.println("GDTAction.init(" + actionSetId + ", " + secret + ")");
        userActionSetId = actionSetId;
        secretKey = secret;
    }

    public static void logAction(String action) {
        System.out.println("GDTAction.logAction(" + action + ")");
        actions.add(action);
    }
}
