package app.posts;

import g1.q_2;
import g1.t_2;

public final class ErrorReporter113 implements q_2.a_2, com.google.android.material.tabs.c_2.b_2 {
    final public static ErrorReporter113 PRIMARY = new ErrorReporter113(0);
    final public static ErrorReporter113 SECONDARY = new ErrorReporter113(1);

    /**
     * The variant is not stored, so PRIMARY and SECONDARY behave the same.
     */
    public ErrorReporter113(int variant) {
    }

    @Override
    public void a(t_2 error) {
        PostsRepository.setError("E113");
    }
}
