/*
 * Supplies the app's fixed identity and settings to the Titanium runtime through ITiAppInfo. Every
 * getter returns a literal, so the values are set when the class is built and never change at run
 * time.
 */
package com.quatavel.sign;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Class that implements ITiAppInfo and provides the app's settings.
 */
public final class AppInfo implements ITiAppInfo {
    private static final String LCAT = "AppInfo";

    /**
     * The application argument is neither stored nor read, so every instance returns the same
     * values whatever app is passed in.
     */
    public AppInfo(TiApplication app) {
    }

    public String getDeployType() {
        return "production"; //$NON-NLS-1$
    }

    public String getId() {
        return "com.quatavel.sign"; //$NON-NLS-1$
    }

    public String getName() {
        return "签到荚"; //$NON-NLS-1$
    }

    public String getVersion() {
        return "3.1.59"; //$NON-NLS-1$
    }

    public String getPublisher() {
        return "examplepublisher"; //$NON-NLS-1$
    }

    public String getUrl() {
        return "http://www.app.example"; //$NON-NLS-1$
    }

    public String getCopyright() {
        return "2015 by ADEV"; //$NON-NLS-1$
    }

    public String getDescription() {
        return "undefined"; //$NON-NLS-1$
    }

    public String getIcon() {
        return "appicon.png"; //$NON-NLS-1$
    }

    /**
     * Both this flag and isFullscreen are constant false, so analytics and fullscreen stay off on
     * every run.
     */
    public boolean isAnalyticsEnabled() {
        return false;

    }

    public String getGUID() {
        return "00000000-0000-0000-0000-000000000000"; //$NON-NLS-1$
    }

    public boolean isFullscreen(){
        return false;

    }
    public String getBuildType() {
        return ""; //$NON-NLS-1$
    }
}
