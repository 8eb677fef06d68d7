package cj.mobile.core;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException iOException);

    void onSuccess(String string);
}
