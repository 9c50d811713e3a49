// Look-up: colours mapped through a 512 x 512 table of 8 x 8 tiles, 64 blue levels.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // table

vec3 tile(float index, vec3 c) {
    vec2 cell = vec2(mod(index, 8.0), floor(index / 8.0));
    vec2 at = (cell * 64.0 + 0.5 + c.rg * 63.0) / 512.0;
    return texture2D(sTexture2, at).rgb;
}

void main() {
    vec3 c = texture2D(sTexture, vTextureCoord).rgb;
    float blue = c.b * 63.0;
    vec3 mapped = mix(tile(floor(blue), c), tile(ceil(blue), c), fract(blue));
    gl_FragColor = vec4(mapped, 1.0);
}
