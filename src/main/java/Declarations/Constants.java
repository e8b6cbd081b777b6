package Declarations;

/**
 * Settings of the cloud services. The addresses and credentials are placeholders that a
 * deployment replaces; addresses that a caller appends a serial number or type to end with "/".
 */
public class Constants {

    /**
     * The service-account JSON key that the deployer supplies, read from the working directory.
     */
    public static final String SERVICE_ACCOUNT_KEY_FILE = "service_account_key.json";

    /**
     * The service account that signs the JWT, its client_email in the key file.
     */
    public static final String JWT_TOKEN_ISS = "service-account@your-project.iam.gserviceaccount.com";
    public static final String JWT_TOKEN_TARGET_AUDIENCE_URL = "https://device-functions.example";
    public static final String JWT_TOKEN_AUD_URL = "https://oauth2.googleapis.com/token";
    public static final String TOKEN_VALIDITY_URL = "https://oauth2.googleapis.com/tokeninfo?id_token=";

    /**
     * Port of the local listener that receives the sign-in code; TokenHandler moves it to 8085
     * when 8081 is taken.
     */
    public static int SERVERSOCKET_PORT = 8081;

    public static final String GCP_PROVISION_DEVICE_URL = "https://device-functions.example/provisionDevice/";
    public static final String GCP_RETRIEVE_DEVICEID_URL = "https://device-functions.example/retrieveDeviceId/";
    public static final String GCP_REGENERATE_DEVICE_CREDENTIALS_URL = "https://device-functions.example/regenerateDeviceCredentials/";

    public static final String GCT_DEVICE_PROVISION_URL = "https://provisioning-service.example/rest/device/provision";
    public static final String GCT_DEVICE_CHECK_URL = "https://provisioning-service.example/rest/device/check";
    public static final String GCT_DEVICE_PROVISION_USERNAME = "YOUR_USERNAME";
    public static final String GCT_DEVICE_PROVISION_PASSWORD = "YOUR_PASSWORD";
}
