// Stand-in for the sign-in SDK's error.
package co.midalor.sdk;

public class RaveException extends Exception {

    public RaveException (String message) {
        super(message);
    }
}
