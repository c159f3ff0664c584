/*
 * Declares a class with no fields or methods in this package.
 */
package cn.cysaza.example.feign.client;

public class Empty {
}
