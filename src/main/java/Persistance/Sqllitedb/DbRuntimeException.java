package Persistance.Sqllitedb;

/**
 * Unchecked failure of the SQLite persistence layer.
 */
public class DbRuntimeException extends RuntimeException {
}
