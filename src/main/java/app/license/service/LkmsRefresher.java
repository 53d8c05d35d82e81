package app.license.service;

import kotlin.Unit;
import w2.w.Continuation;

public interface LkmsRefresher {

    Object refresh(Continuation<? super Unit> continuation);
}
