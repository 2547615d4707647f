package com.prinevia.api.v5;

import java.util.Date;

/**
 * A ZDefend policy.
 * 
 */
@SuppressWarnings("unused")
public interface ZDefendPolicy
{
    /** Returns the date this policy was downloaded onto the device */
    Date getDownloadDate();
    
    /** Returns the hash of the policy */
    String getPolicyHash();

    /** Returns the name of the policy */
    String getPolicyName();

    /** Returns the type of this policy
     * 
     * @see ZDefendPolicyType
     */
    ZDefendPolicyType getPolicyType();

    /**
     * Returns a string that represents this policy.
     * 
     */
    String toString();
}
