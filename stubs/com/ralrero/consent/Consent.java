// Stand-in for the consent manager (not served here): a user's answer, which nothing reads.
package com.ralrero.consent;

public class Consent {

    public enum ShouldShow {
        TRUE,
        FALSE
    }
}
