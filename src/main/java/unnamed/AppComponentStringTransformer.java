/*
 * Resolves a string resource by name in the app's own package and returns its text.
 */
package unnamed;

import android.content.Context;

/**
 * Turns the name of a string resource into the app's text for it; other input is returned as it
 * is.
 */
final class AppComponentStringTransformer implements StringTransformer {
    private final AppComponent appComponent;

    AppComponentStringTransformer(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public String transform(String input) {
        Context context = appComponent.context;
        int id = context.getResources().getIdentifier(input, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name, so any input that is not a
        // resource name comes back unchanged.
        return id != 0 ? context.getString(id) : input;
    }
}
