package app.drawable.shape.builder;

import android.app.Application;

/** The application whose resources drawables are built with, once known. */
public final class ContextHolder {
    public static Application application;

    private ContextHolder() {
    }
}
