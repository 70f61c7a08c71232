/*
 * Each getter reads its string resource anew, with nothing cached; the Int getters turn the colour
 * strings into packed ARGB ints through Color.parseColor.
 */
package com.alroren.platform.repo;

import android.content.Context;
import android.graphics.Color;

import com.alroren.platform.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app config: settings read from the app's resources. Colours are "#RRGGBB" strings.
 */
@Singleton
public class AppConfigRepository {
    private final Context mContext;

    @Inject
    public AppConfigRepository(Context context) {
        mContext = context;
    }

    public String getHeaderImageUrl() {
        return mContext.getString(R.string.header_image_url);
    }

    public String getButtonColor() {
        return mContext.getString(R.string.button_color);
    }

    public int getButtonColorInt() {
        // parseColor throws IllegalArgumentException on a malformed string; "#FF8800" gives
        // 0xFFFF8800, with the missing alpha taken as fully opaque.
        return Color.parseColor(getButtonColor());
    }

    public int getContactTextColorInt() {
        return Color.parseColor(mContext.getString(R.string.contact_text_color));
    }

    public int getContactBackgroundColorInt() {
        return Color.parseColor(mContext.getString(R.string.contact_background_color));
    }

    public String getLegalUrl() {
        return mContext.getString(R.string.legal_url);
    }

    /**
     * AppModule reads this once for the singleton web service, so a changed value takes effect
     * only in a new graph.
     */
    public String getWebServiceBaseUrl() {
        return mContext.getString(R.string.web_service_base_url);
    }
}
