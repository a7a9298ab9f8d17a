// Stand-in for kotlin ContinuationImpl (n = invokeSuspend).
package L3;

public abstract class c_2 implements J3.e_2 {
    public c_2(J3.e_2 completion) {}

    public abstract Object n(Object result);
}
