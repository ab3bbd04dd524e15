package fr.velsavan.thirst;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A test with a fresh TestGame for each method, stopped after it. */
abstract class ServerTest {
    @TempDir
    Path save;
    TestGame game;
    class_3222 player;

    @BeforeEach
    void join() {
        game = new TestGame(save);
        player = game.player;
    }

    @AfterEach
    void stop() throws IOException { game.close(); }
}
