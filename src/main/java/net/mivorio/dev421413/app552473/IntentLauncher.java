/*
 * Starts navigation through AppNavigator, either from a ready Intent or from a class name resolved
 * inside the app's package. Each path calls prepareNavigation before navigate.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntentLauncher {

    public static void launchIntent(final Activity activity, final Intent intent) {
        AppNavigator.prepareNavigation();
        AppNavigator.navigate(activity, new ActivityStarter(activity, intent));
    }

    /**
     * @param activity Current activity
     * @param shortClazz Short class name
     */
    @SuppressWarnings("unused")
    public static void launchActivity(final Activity activity, final String shortClazz, final String title) {
        @SuppressWarnings({"StringOperationCanBeSimplified", "StringBufferReplaceableByString"}) final
        StringBuilder sb = new StringBuilder();
        // For example, package com.example.app with shortClazz Foo yields com.example.app.Foo.
        sb.append(activity.getPackageName()).append(".").append(shortClazz);
        @SuppressWarnings("StringBufferMayBeStringBuilder")
        final String clazz = sb.toString();
        try {
            final Class<?> intentClass = Class.forName(clazz);
            // Activity classes are opened with CLEAR_TOP. Any other class is created through its
            // no-argument constructor, and each of its declared methods named runIntent is invoked
            // with the activity.
            if (Activity.class.isAssignableFrom(intentClass)) {
                final Intent intent = new Intent(activity, intentClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                AppNavigator.prepareNavigation();
                AppNavigator.navigate(activity, new ActivityStarter(activity, intent));
            } else {
                final Object instance = intentClass.newInstance();
                final Method[] methods = intentClass.getDeclaredMethods();
                for(final Method method : methods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            // Exceptions thrown inside runIntent are wrapped in
                            // InvocationTargetException and swallowed here, so the loop moves on.
                            method.invoke(instance, activity);
                        } catch (InvocationTargetException nie) {
                            /* ignored */
                        }
                    }
                }
            }

        } catch (ClassNotFoundException cnfe) {
        } catch (InstantiationException | IllegalAccessException ie) {
            /* ignored */
        }

    }

}
