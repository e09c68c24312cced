package unnamed;

/**
 * Receives the delivered object of an asynchronous call, or its failure.
 */
interface AsyncCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
