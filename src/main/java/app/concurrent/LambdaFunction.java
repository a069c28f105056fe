package app.concurrent;

public final class LambdaFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final LambdaFunction returnFirst = new LambdaFunction(0);
    public static final LambdaFunction returnNull = new LambdaFunction(1);
    public static final LambdaFunction returnSecond = new LambdaFunction(2);
    public final int kind;

    public LambdaFunction(int i) {
        super(2);
        kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 returns the first argument, kind 1 always returns null and kind 2, in the default
        // branch, returns the second.
        switch (this.kind) {
            case 0:
                return obj;
            case 1:
                return null;
            default:
                return obj2;
        }
    }
}
