package com.example;

/**
 * Automatic configuration for Indimba OS
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.aistudio.indimba.os";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    
    // --- INFRASTRUCTURE MANAGEMENT ---
    public static final String SERVER_IP = "203.0.113.10";
    public static final String BASE_URL = "https://portal.example";
    public static final String API_URL = BASE_URL + "/api";
}
