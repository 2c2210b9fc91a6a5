/*
 * Holds a status code, a target code and a message; Lombok generates getters for them and an empty
 * constructor.
 */
package ir.zaldador.detal.service.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class StatusMessage {

    int status;
    int target;
    String message;

    public StatusMessage(int status, int target, String message){
        this.status = status;
        this.target = target;
        this.message = message;
    }
}
