/*
 * Application-wide objects made by AppComponentHolder.init: many accessors hand back the
 * Application itself, two return its application context, one Gson is built on first use and then
 * shared, and themeColor looks up the theme's accent colour resource.
 */
package app.base.di;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import com.google.gson.Gson;

/**
 * Application-wide objects: the Application and its contexts, a shared Gson and the theme colour.
 */
public final class BaseAppComponent {

    private final Application application;
    /**
     * Null until the first getGson call builds it.
     */
    private Gson gson;

    BaseAppComponent(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Application application() {
        return application;
    }

    public Application provide() {
        return application;
    }

    /** The Application itself: it carries the handlers and settings installed at start. */
    public Application getConfigValueFactory() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context context() {
        return application;
    }

    public Context provideContext() {
        return application;
    }

    public Context appState() {
        return application;
    }

    public Context appConfig() {
        return application;
    }

    public Context getAppContext() {
        return application.getApplicationContext();
    }

    public Context appContext() {
        return application.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling first still end up sharing one instance.
     */
    public synchronized Gson getGson() {
        if (gson == null) {
            gson = createGson();
        }
        return gson;
    }

    public Gson gson() {
        return getGson();
    }

    /**
     * Returns a new Gson on every call, apart from the shared one.
     */
    public Gson createGson() {
        return new Gson();
    }

    /** Colour resource of the application theme's accent colour. */
    public int themeColor() {
        TypedValue value = new TypedValue();
        // With resolveRefs true a reference is followed to its end; resourceId stays 0 if
        // colorAccent is unset or holds a literal value.
        application.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.resourceId;
    }
}
