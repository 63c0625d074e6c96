package app.posts;

import g1.q_2;
import g1.t_2;

public final class ErrorReporter116 implements q_2.a_2 {
    final public static ErrorReporter116 INSTANCE = new ErrorReporter116();

    @Override
    final public void a(t_2 error) {
        PostsRepository.setError("E116");
    }
}
