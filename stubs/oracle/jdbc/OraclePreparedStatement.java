/*
 * Stand-in for the vendor JDBC driver's prepared statement type; OracleDriver's connections hand
 * back their prepared statements as this type.
 */
package oracle.jdbc;

import java.sql.PreparedStatement;

public interface OraclePreparedStatement extends PreparedStatement
{
}
