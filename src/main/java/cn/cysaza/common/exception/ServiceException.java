/*
 * Unchecked business error whose message joins the code and key as "code: arg" and keeps the
 * cause.
 */
package cn.cysaza.common.exception;

/**
 * 业务异常：code 为错误码，arg 为出错数据的主键
 */
public class ServiceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ServiceException(String code, Object arg, Throwable cause) {
		super(code + ": " + arg, cause);
	}
}
