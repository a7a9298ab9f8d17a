package app.trackpad;

public final class ReviewNoOpListener implements J2.a_2 {
    @Override
    public final void a(final J2.f_2 event) {
    }
}
