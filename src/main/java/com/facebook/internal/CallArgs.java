/*
 * Pairs a target adapter with an argument array so both travel as one object.
 */
package com.facebook.internal;

public final class CallArgs
{
	// target adapter
    public BaseAdAdapter target;
    // arguments
    public Object args[];

    public CallArgs(BaseAdAdapter target, Object args[])
    {
        this.target = target;
        this.args = args;
    }
}
