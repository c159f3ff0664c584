/*
 * Declares an empty class with no fields or methods.
 */
package cn.cysaza.example.components;

public class Empty {
}
