package app.license.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LkmsRefresher {

    Object refresh(Continuation<? super Unit> continuation);
}
