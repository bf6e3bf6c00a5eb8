package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColors {

    // Resolves a colour resource against the context's theme.
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
