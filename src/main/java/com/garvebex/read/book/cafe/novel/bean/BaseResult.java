/*
 * Wraps a server reply whose payload sits at source.result.data and whose status sits at
 * source.result.status. data() and newData() return the payload only when that status code is 0,
 * and otherwise raise an InvalidDataException built from the status.
 */
package com.garvebex.read.book.cafe.novel.bean;

import com.garvebex.read.book.cafe.novel.ui.readercore.network.InvalidDataException;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {

   public BaseResultBean<T> source;

   /**
    * True when both the wrapper and its source are non-null. It does not look at result or status,
    * so data() can still throw after this returns true.
    */
   public static boolean isNotNull(BaseResult<?> baseResult) {
       return baseResult != null && baseResult.source != null;
   }

   /**
    * 获取
    *
    * @throws InvalidDataException
    */
   public T data() throws InvalidDataException {
       if (source != null && source.result != null && source.result.status != null) {
           if (source.result.status.code == 0) {
               return source.result.data;
           }
           // A non-zero code, e.g. 5, goes into the exception together with status.msg, so the
           // caller sees the server's own code and text.
           throw new InvalidDataException(source.result.status.code, source.result.status.msg);
       }
       // Reached when source, result or status is null. The fixed code -11282 and the message "no
       // data" set this case apart from a status sent by the server.
       throw new InvalidDataException(-11282, "no data");
   }

   /**
    * 获取
    *
    * @throws InvalidDataException
    */
   public T newData() throws InvalidDataException {
       // Runs the same three null checks and the same code-0 test as data(), so both methods
       // return or throw alike for the same reply.
       if (source != null && source.result != null && source.result.status != null) {
           if (source.result.status.code == 0) {
               return source.result.data;
           }
           throw new InvalidDataException(source.result.status.code, source.result.status.msg);
       }
       throw new InvalidDataException(-11282, "no data");
   }

   @Override
   public String toString() {
       return "BaseResult{" +
               "result=" + source +
               '}';
   }
}
