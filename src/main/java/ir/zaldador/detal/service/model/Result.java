/*
 * Wraps a typed payload, a Throwable and a boolean status, which the three-argument constructor
 * sets together; the no-argument constructor leaves them null, null and false.
 */
package ir.zaldador.detal.service.model;

public class Result<T> {

    boolean status;
    int code;
    private T data;
    private Throwable throwable;

    public Result(T data, Throwable throwable, boolean status){
         this.data = data;
         this.throwable = throwable;
         this.status = status;
    }

    public T getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isStatus() {
        return status;
    }
    public Result(){

    }
}
