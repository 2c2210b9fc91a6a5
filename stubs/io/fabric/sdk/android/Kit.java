// Stand-in for Fabric's Kit (io.fabric.sdk.android), the base of every kit passed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
