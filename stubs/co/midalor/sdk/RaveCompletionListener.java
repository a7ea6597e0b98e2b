// Stand-in for the sign-in SDK's completion listener.
package co.midalor.sdk;

public interface RaveCompletionListener {
    void onComplete (RaveException err);
}
