// Stand-in for the sign-in SDK's scene result; Unity gets the ordinal.
package co.midalor.sdk;

public enum RaveCallbackResult {
    RESULT_SUCCESSFUL, RESULT_CANCELED, RESULT_ERROR
}
