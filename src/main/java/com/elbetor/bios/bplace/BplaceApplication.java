/*
 * Starts the Spring Boot application that serves the place and pixel endpoints.
 */
package com.elbetor.bios.bplace;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BplaceApplication {

	public static void main(String[] args) {
		SpringApplication.run(BplaceApplication.class, args);
	}

}
