package com.valvator.androidmpos.autoupdateutil;

import androidx.core.content.FileProvider;

/**
 * FileProvider used to share the downloaded update APK with the package installer.
 */
public class ApkProvider extends FileProvider {
}
