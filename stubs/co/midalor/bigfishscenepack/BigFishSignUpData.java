// Stand-in for the scene pack's sign-up data.
package co.midalor.bigfishscenepack;

public class BigFishSignUpData {
    public boolean acceptedNewsletter;
    public boolean passedCoppaCheck;
    public String birthYear;
}
